/*
 * Camera screen built on CameraX. The provider future is handed a DispatchRunnable that runs on
 * the main executor once the future completes. bindCamera then attaches preview, capture and frame
 * analysis to the view lifecycle for the lens in lensFacing. The capture and lens buttons act
 * through listener objects that hold this fragment. Analysis runs on a single-thread executor that
 * is created with the view and shut down with it. Setup and binding failures show an error toast
 * instead of throwing.
 */
package color.palette.pantone.photo.editor.ui.views

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import app.databinding.CameraBinding
import app.listeners.CameraClickListener
import app.listeners.CameraFacingToggleListener
import app.listeners.DispatchRunnable
import app.listeners.MultiCallbackHandler
import color.palette.pantone.photo.editor.R
import utils.ToastUtils
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The camera screen: a preview with a live strip of its five main colours, a lens switch, and a
 * capture button whose photo goes to the crop screen.
 */
class CameraFragment : BaseFragment() {

    lateinit var binding: CameraBinding

    /** The capture use case of the current binding; null while no camera is bound. */
    var imageCapture: ImageCapture? = null

    /**
     * bindCamera and updateSwitchButton both treat null as no camera being available.
     */
    var cameraProvider: ProcessCameraProvider? = null

    /** Runs the frame analysis and the capture callbacks off the main thread. */
    lateinit var cameraExecutor: ExecutorService

    /** CameraSelector.LENS_FACING_BACK (1) or CameraSelector.LENS_FACING_FRONT (0). */
    var lensFacing = CameraSelector.LENS_FACING_BACK

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created per view to match the shutdown in onDestroyView, so a recreated view gets a
        // fresh executor.
        cameraExecutor = Executors.newSingleThreadExecutor()
        // The frame analysis reads the preview's TextureView, which only this mode uses.
        binding.viewFinder.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        binding.captureButton.setOnClickListener(CameraClickListener(this, 0))
        binding.switchButton.setOnClickListener(CameraFacingToggleListener(this))
        try {
            val future = ProcessCameraProvider.getInstance(requireContext())
            // Because the listener runs on the main executor, the work it starts may touch views.
            future.addListener(DispatchRunnable(0, this, future), ContextCompat.getMainExecutor(requireContext()))
        } catch (e: Exception) {
            onCameraError()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the executor made in onViewCreated; the analyzer set in bindCamera runs on
        // this executor.
        cameraExecutor.shutdown()
    }

    /** Binds preview, frame analysis and capture to the chosen lens, replacing any earlier binding. */
    fun bindCamera() {
        val provider = cameraProvider ?: return
        // Cleared first so that a failed bind leaves no capture use case pointing at an unbound
        // camera.
        imageCapture = null
        val selector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        val preview = Preview.Builder().build()
        val capture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .build()
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        analysis.setAnalyzer(cameraExecutor, MultiCallbackHandler(this))
        // Unbinding everything first lets a lens switch rebind all three use cases without
        // clashing with the earlier binding.
        provider.unbindAll()
        try {
            provider.bindToLifecycle(viewLifecycleOwner, selector, preview, capture, analysis)
            // The surface and imageCapture are set only after binding succeeds, so imageCapture is
            // non-null only for a live binding.
            preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            imageCapture = capture
        } catch (e: Exception) {
            onCameraError()
        }
    }

    /** The lens switch is enabled only when there is both a back and a front lens. */
    fun updateSwitchButton() {
        binding.switchButton.isEnabled = try {
            cameraProvider?.let {
                // Both lenses must exist; a missing provider or unavailable camera info disables
                // the switch.
                it.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) && it.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
            } ?: false
        } catch (e: CameraInfoUnavailableException) {
            false
        }
    }

    fun onCameraError() {
        // context is null once the fragment is detached, and then no toast is shown.
        context?.let { ToastUtils.showToast(it, R.string.camera_error) }
    }

    /**
     * Hands a saved photo to the crop screen. CameraX calls it on the camera executor, so both
     * outcomes continue on the main thread.
     */
    class ImageSavedCallback(private val file: File, private val fragment: CameraFragment) :
        ImageCapture.OnImageSavedCallback {
        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
            // If the fragment is no longer in a MainActivity, the saved photo is not passed on.
            val activity = fragment.mainActivity() ?: return
            activity.runOnUiThread { activity.startCrop(Uri.fromFile(file)) }
        }

        override fun onError(exception: ImageCaptureException) {
            fragment.mainActivity()?.runOnUiThread { fragment.onCameraError() }
        }
    }
}
