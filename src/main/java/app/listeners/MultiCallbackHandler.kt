/*
 * Forwards callbacks from several interfaces to one target, which each callback casts to the type
 * it needs. An instance therefore serves only the interface its target fits. The camera analyzer
 * turns preview frames into palettes, and the task continuation copies a finished task's outcome
 * into a TaskCompletionSource.
 */
package app.listeners

import android.view.TextureView
import color.palette.pantone.photo.editor.ui.views.CameraFragment
import com.yandex.mobile.ads.impl.a70
import com.yandex.mobile.ads.impl.hm
import com.yandex.mobile.ads.impl.l8
import com.google.android.gms.tasks.Task
import androidx.camera.core.ImageProxy
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class MultiCallbackHandler(private val target: Any) : androidx.camera.core.ImageAnalysis.Analyzer, com.criteo.publisher.s_2.a_2,
    com.google.android.gms.tasks.Continuation<Any?, Any?>, ef.m_2.a_2, a70.a_2 {

    override fun a_7(): Any? = com.criteo.publisher.s_2.K1(target as com.criteo.publisher.s_2)

    /** Samples the camera preview for a frame and generates a palette from it */
    override fun analyze(imageProxy: ImageProxy) {
        (target as CameraFragment).run {
            imageProxy.image?.apply {
                // The bitmap comes from the preview's first child view, cast to TextureView, not
                // from the analyzed frame. The frame only decides whether sampling happens.
                val image = binding.viewFinder.getChildAt(0)?.run {
                    this as TextureView
                }?.bitmap
                image?.let { bitmap ->
                    this@run.lifecycleScope.launch { generatePalette(bitmap) }
                }
            }
        }
        // Every proxy is closed, even when nothing was sampled, so the analyzer keeps receiving
        // frames.
        imageProxy.close()
    }

    /**
     * A task that is unsuccessful without an exception, such as a canceled one, leaves the source
     * untouched.
     */
    override fun then(task: Task<Any?>): Any? {
        val source = target as com.google.android.gms.tasks.TaskCompletionSource<Any?>
        if (task.isSuccessful) source.setResult(task.result)
        else if (task.exception != null) source.setException(task.exception!!)
        return null
    }

    override fun b() {}

    override fun invoke(o: Any?) {
        hm.V(target as l8.a_2, o as l8)
    }
}
