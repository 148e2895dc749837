// Stand-in for the camera device these machines lack, fed from an image file (see StandInCameraProvider below).
package standin.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.media.Image
import android.util.Range
import android.util.Rational
import android.util.Size
import android.view.Surface
import androidx.camera.camera2.Camera2Config
import androidx.camera.camera2.adapter.CameraUseCaseAdapter
import androidx.camera.core.CameraIdentifier
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.CameraXConfig
import androidx.camera.core.DynamicRange
import androidx.camera.core.ExposureState
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.TorchState
import androidx.camera.core.UseCase
import androidx.camera.core.ZoomState
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.AbstractCameraPresenceSource
import androidx.camera.core.impl.AttachedSurfaceInfo
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.StreamUseCase
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.stabilization.VideoStabilization
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.core.internal.ImmutableZoomState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Stand-in for the phone's camera device, which these machines lack. The app's CameraX
 * configuration (AndroidManifest's MetadataHolderService) comes from [StandInCameraProvider]: when
 * the system property `camera.image` names an image file, CameraX gets a back camera ("0") and a
 * front camera ("1") that both see that image: while the image analysis is bound, each camera
 * hands it a frame of the image about five times a second (and draws the image into any real
 * surface, such as the preview's); a still capture hands the image capture the image as JPEG, which
 * CameraX writes to the requested file. Without the setting CameraX uses its Camera2 configuration.
 */
class StandInCameraProvider : CameraXConfig.Provider {
    override fun getCameraXConfig(): CameraXConfig =
        System.getProperty("camera.image")?.let { StandInCamera.config(File(it)) }
            ?: Camera2Config.defaultConfig()
}

object StandInCamera {

    fun config(file: File): CameraXConfig {
        val photo = lazy { requireNotNull(BitmapFactory.decodeFile(file.path)) { "no image in $file" } }
        val readers = ImageReaderProxyProvider { width, height, format, maxImages, _ ->
            Reader(width, height, format, maxImages)
        }
        return CameraXConfig.Builder()
            .setCameraFactoryProvider { _, _, _, _, _, _ -> Factory(photo) }
            .setDeviceSurfaceManagerProvider { _, _, _ -> SurfaceManager(photo) }
            .setUseCaseConfigFactoryProvider { context -> ConfigFactory(context, readers) }
            .build()
    }

    private class Factory(photo: Lazy<Bitmap>) : CameraFactory {
        /**
         * Both cameras exist whatever the device has, where Camera2's factory lists only the
         * device's own cameras.
         */
        private val cameras = mapOf(
            "0" to Camera("0", CameraSelector.LENS_FACING_BACK, photo),
            "1" to Camera("1", CameraSelector.LENS_FACING_FRONT, photo)
        )
        private val presence = object : AbstractCameraPresenceSource(cameras.keys.toList()) {
            override fun startMonitoring() {}
            override fun stopMonitoring() {}
            override fun fetchData(): ListenableFuture<List<CameraIdentifier>> =
                Futures.immediateFuture(cameras.keys.map { CameraIdentifier.Factory.create(it) })
        }

        override fun getCamera(cameraId: String): CameraInternal = cameras.getValue(cameraId)
        override fun getAvailableCameraIds(): Set<String> = cameras.keys
        override fun getCameraCoordinator(): CameraCoordinator = Coordinator
        /**
         * Gives null here, where CameraX's Camera2 factory hands out its camera manager.
         */
        override fun getCameraManager(): Any? = null
        override fun getCameraPresenceSource(): Observable<List<CameraIdentifier>> = presence
        override fun onCameraIdsUpdated(cameraIds: List<String>) {}
    }

    private object Coordinator : CameraCoordinator {
        private var mode = CameraCoordinator.CAMERA_OPERATING_MODE_UNSPECIFIED
        /**
         * No cameras can run together here, where Camera2's coordinator lists the device's
         * concurrent camera pairs.
         */
        override fun getConcurrentCameraSelectors(): List<List<CameraSelector>> = emptyList()
        override fun getActiveConcurrentCameraInfos(): List<androidx.camera.core.CameraInfo> = emptyList()
        override fun setActiveConcurrentCameraInfos(cameraInfos: List<androidx.camera.core.CameraInfo>) {}
        override fun getPairedConcurrentCameraId(cameraId: String): String? = null
        override fun getCameraOperatingMode() = mode
        override fun setCameraOperatingMode(cameraOperatingMode: Int) { mode = cameraOperatingMode }
        override fun addListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
        override fun removeListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
        override fun shutdown() {}
        override fun onCamerasUpdated(cameraIds: List<String>) {}
    }

    /** Every stream gets the image's own size. */
    private class SurfaceManager(private val photo: Lazy<Bitmap>) : CameraDeviceSurfaceManager {
        /**
         * Every surface falls in the PREVIEW size class whatever its size, where Camera2 classes
         * it by the device's supported sizes.
         */
        override fun transformSurfaceConfig(
            cameraMode: Int, cameraId: String, imageFormat: Int, size: Size, streamUseCase: StreamUseCase
        ): SurfaceConfig = SurfaceConfig.create(
            SurfaceConfig.getConfigType(imageFormat), SurfaceConfig.ConfigSize.PREVIEW, streamUseCase
        )

        override fun getSuggestedStreamSpecs(
            cameraMode: Int,
            cameraId: String,
            existingSurfaces: List<AttachedSurfaceInfo>,
            newUseCaseConfigsSupportedSizeMap: Map<UseCaseConfig<*>, List<Size>>,
            videoStabilization: VideoStabilization,
            hasVideoCapture: Boolean,
            isFeatureComboInvocation: Boolean,
            findMaxSupportedFrameRate: Boolean
        ): SurfaceStreamSpecQueryResult {
            // Each new use case gets the image's size and each attached surface keeps its own,
            // ignoring the sizes offered in the map, which Camera2 chooses among.
            val size = Size(photo.value.width, photo.value.height)
            return SurfaceStreamSpecQueryResult(
                newUseCaseConfigsSupportedSizeMap.keys.associateWith { StreamSpec.builder(size).build() },
                existingSurfaces.associateWith { StreamSpec.builder(it.size).build() },
                30
            )
        }

        override fun onCamerasUpdated(cameraIds: List<String>) {}
    }

    /** CameraX's own use case defaults, with the image capture and analysis reading the camera's frames. */
    private class ConfigFactory(context: Context, private val readers: ImageReaderProxyProvider) :
        UseCaseConfigFactory {
        private val defaults = CameraUseCaseAdapter(context)

        override fun getConfig(captureType: UseCaseConfigFactory.CaptureType, captureMode: Int): Config? {
            val config = defaults.getConfig(captureType, captureMode) ?: return null
            val option = when (captureType) {
                UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE -> ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER
                UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS -> ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER
                else -> return config
            }
            // Putting the reader provider into the capture and analysis configs makes those use
            // cases take their frames from Reader objects in place of image readers fed by a
            // device.
            return OptionsBundle.from(MutableOptionsBundle.from(config).apply { insertOption(option, readers) })
        }
    }

    private class Camera(id: String, lensFacing: Int, private val photo: Lazy<Bitmap>) : CameraInternal {
        private val useCases = CopyOnWriteArrayList<UseCase>()
        private val state = LiveDataObservable<CameraInternal.State>().apply { postValue(CameraInternal.State.CLOSED) }
        private val info = Info(id, lensFacing, photo)
        private val control = Control(photo)
        private var feeding: ScheduledFuture<*>? = null

        override fun open() {
            // The state goes straight to OPEN, without the OPENING step a Camera2 camera posts
            // first.
            state.postValue(CameraInternal.State.OPEN)
            // Frames start 100 ms after opening and follow 200 ms apart on the shared clock, a
            // fixed pace rather than a sensor's frame rate.
            if (feeding == null) feeding = clock.scheduleWithFixedDelay({ feed() }, 100, 200, TimeUnit.MILLISECONDS)
        }

        override fun close() {
            feeding?.cancel(false)
            feeding = null
            state.postValue(CameraInternal.State.CLOSED)
        }

        override fun release(): ListenableFuture<Void> {
            close()
            state.postValue(CameraInternal.State.RELEASED)
            // The future is already done, where Camera2 completes it only once the device has
            // closed.
            return Futures.immediateFuture(null)
        }

        override fun getCameraState(): Observable<CameraInternal.State> = state

        override fun attachUseCases(useCases: Collection<UseCase>) {
            val added = useCases.filter { it !in this.useCases }
            this.useCases.addAll(added)
            added.forEach {
                it.onCameraControlReady()
                it.onSessionStart()
            }
            open()
        }

        override fun detachUseCases(useCases: Collection<UseCase>) {
            useCases.filter { this.useCases.remove(it) }.forEach { it.onSessionStop() }
            if (this.useCases.isEmpty()) close()
        }

        /** One frame of the image into each streaming surface (not the still capture's). */
        private fun feed() {
            for (useCase in useCases) {
                for (surface in useCase.sessionConfig.surfaces) {
                    val future = surface.surface
                    if (!future.isDone) continue
                    val target = try { future.get() } catch (e: Exception) { null } ?: continue
                    val reader = Reader.of(target)
                    // A surface with no Reader gets the whole image stretched over its canvas
                    // instead of frames from a capture session; JPEG readers get nothing here and
                    // wait for a still capture.
                    when {
                        reader == null -> draw(target)
                        reader.imageFormat != ImageFormat.JPEG ->
                            reader.post(Frame.yuv(photo.value, reader.width, reader.height, TagBundle.emptyBundle()))
                    }
                }
            }
        }

        private fun draw(surface: Surface) {
            try {
                val canvas = surface.lockCanvas(null)
                canvas.drawBitmap(photo.value, null, Rect(0, 0, canvas.width, canvas.height), null)
                surface.unlockCanvasAndPost(canvas)
            } catch (e: Exception) {
                // A surface that takes no canvas drawing shows nothing.
            }
        }

        override fun onUseCaseActive(useCase: UseCase) {}
        override fun onUseCaseInactive(useCase: UseCase) {}
        override fun onUseCaseUpdated(useCase: UseCase) {}
        override fun onUseCaseReset(useCase: UseCase) {}
        override fun getCameraControlInternal(): CameraControlInternal = control
        override fun getCameraInfoInternal(): CameraInfoInternal = info
    }

    /** Answers still captures with the image as JPEG, tagged for the request that asked. */
    private class Control(private val photo: Lazy<Bitmap>) : CameraControlInternal {
        private var flashMode = 0

        override fun submitStillCaptureRequests(
            captureConfigs: List<CaptureConfig>, captureMode: Int, flashType: Int
        ): ListenableFuture<List<Void?>> {
            // Capture mode and flash type are ignored, and each request starts and completes at
            // once with an empty capture result rather than through the device.
            for (config in captureConfigs) {
                config.cameraCaptureCallbacks.forEach { it.onCaptureStarted(config.id) }
                for (surface in config.surfaces) {
                    val reader = Reader.of(surface.surface.get()) ?: continue
                    reader.post(Frame.jpeg(photo.value, config.tagBundle))
                }
                config.cameraCaptureCallbacks.forEach {
                    it.onCaptureCompleted(config.id, CameraCaptureResult.EmptyCameraCaptureResult.create())
                }
            }
            return Futures.immediateFuture(captureConfigs.map { null })
        }

        override fun getFlashMode() = flashMode
        /**
         * The flash mode is kept but no capture reads it.
         */
        override fun setFlashMode(flashMode: Int) { this.flashMode = flashMode }
        override fun addZslConfig(sessionConfigBuilder: SessionConfig.Builder) {}
        override fun clearZslConfig() {}
        override fun setZslDisabledByUserCaseConfig(disabled: Boolean) {}
        override fun isZslDisabledByByUserCaseConfig() = true
        override fun getSessionConfig(): SessionConfig = SessionConfig.defaultEmptySessionConfig()
        override fun addInteropConfig(config: Config) {}
        override fun clearInteropConfig() {}
        override fun getInteropConfig(): Config = OptionsBundle.emptyBundle()
        /**
         * Torch, focus, metering and zoom requests finish at once and change nothing.
         */
        override fun enableTorch(torch: Boolean): ListenableFuture<Void> = Futures.immediateFuture(null)
        override fun startFocusAndMetering(action: FocusMeteringAction): ListenableFuture<FocusMeteringResult> =
            Futures.immediateFuture(FocusMeteringResult.emptyInstance())
        override fun cancelFocusAndMetering(): ListenableFuture<Void> = Futures.immediateFuture(null)
        override fun setZoomRatio(ratio: Float): ListenableFuture<Void> = Futures.immediateFuture(null)
        override fun setLinearZoom(linearZoom: Float): ListenableFuture<Void> = Futures.immediateFuture(null)
        /**
         * Gives 0 whatever index is asked, where Camera2 gives the index it set.
         */
        override fun setExposureCompensationIndex(value: Int): ListenableFuture<Int> = Futures.immediateFuture(0)
    }

    private class Info(private val id: String, private val lensFacing: Int, private val photo: Lazy<Bitmap>) :
        CameraInfoInternal {
        private val size get() = Size(photo.value.width, photo.value.height)
        override fun getCameraId() = id
        override fun getLensFacing() = lensFacing
        override fun getCameraSelector(): CameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        override fun getSensorRotationDegrees() = 0
        override fun getSensorRotationDegrees(relativeRotation: Int) = 0
        override fun hasFlashUnit() = false
        override fun getTorchState(): LiveData<Int> = MutableLiveData(TorchState.OFF)
        /**
         * Zoom stays fixed at 1x with no range, and no flash unit or exposure compensation is
         * reported.
         */
        override fun getZoomState(): LiveData<ZoomState> = MutableLiveData(ImmutableZoomState.create(1f, 1f, 1f, 0f))
        override fun getExposureState(): ExposureState = object : ExposureState {
            override fun getExposureCompensationIndex() = 0
            override fun getExposureCompensationRange(): Range<Int> = Range(0, 0)
            override fun getExposureCompensationStep(): Rational = Rational.ZERO
            override fun isExposureCompensationSupported() = false
        }
        /**
         * A new LiveData fixed at OPEN on every call, whatever the camera's state, where Camera2
         * hands out one LiveData that follows it.
         */
        override fun getCameraState(): LiveData<CameraState> = MutableLiveData(CameraState.create(CameraState.Type.OPEN))
        override fun getImplementationType() = "Stand-in"
        /**
         * Gives this info object, not the camera characteristics Camera2 returns.
         */
        override fun getCameraCharacteristics(): Any = this
        override fun getPhysicalCameraCharacteristics(physicalCameraId: String): Any? = null
        override fun addSessionCaptureCallback(executor: Executor, callback: CameraCaptureCallback) {}
        override fun removeSessionCaptureCallback(callback: CameraCaptureCallback) {}
        override fun getCameraQuirks() = Quirks(emptyList())
        override fun getEncoderProfilesProvider(): EncoderProfilesProvider = EncoderProfilesProvider.EMPTY
        override fun getTimebase() = Timebase.UPTIME
        override fun getSupportedOutputFormats(): Set<Int> =
            setOf(ImageFormat.JPEG, ImageFormat.YUV_420_888, ImageFormat.PRIVATE)
        /**
         * Only the image's own size, for every format.
         */
        override fun getSupportedResolutions(format: Int): List<Size> = listOf(size)
        override fun getSupportedHighResolutions(format: Int): List<Size> = emptyList()
        override fun getSupportedDynamicRanges(): Set<DynamicRange> = setOf(DynamicRange.SDR)
        override fun isHighSpeedSupported() = false
        override fun getSupportedHighSpeedFrameRateRanges(): Set<Range<Int>> = emptySet()
        override fun getSupportedHighSpeedFrameRateRangesFor(size: Size): Set<Range<Int>> = emptySet()
        override fun getSupportedHighSpeedResolutions(): List<Size> = emptyList()
        override fun getSupportedHighSpeedResolutionsFor(fpsRange: Range<Int>): List<Size> = emptyList()
        override fun getSensorRect() = Rect(0, 0, size.width, size.height)
        override fun isPreviewStabilizationSupported() = false
        override fun isVideoStabilizationSupported() = false
    }

    /** Frames the camera posts; its surface is only the camera's key to find it. */
    private class Reader(
        private val width: Int,
        private val height: Int,
        private val format: Int,
        private val maxImages: Int
    ) : ImageReaderProxy {
        private val frames = ArrayDeque<ImageProxy>()
        private val surface = Surface(SurfaceTexture(false))
        private var listener: Pair<ImageReaderProxy.OnImageAvailableListener, Executor>? = null

        init { all[surface] = this }

        fun post(frame: ImageProxy) {
            val listener = synchronized(this) {
                // A full queue closes the new frame, and frames already acquired are not counted,
                // unlike an Android ImageReader, whose acquire calls throw once maxImages images
                // are held.
                if (frames.size >= maxImages) { frame.close(); return }
                frames.addLast(frame)
                listener
            } ?: return
            listener.second.execute { listener.first.onImageAvailable(this) }
        }

        @Synchronized override fun acquireLatestImage(): ImageProxy? {
            while (frames.size > 1) frames.removeFirst().close()
            return frames.removeFirstOrNull()
        }

        @Synchronized override fun acquireNextImage(): ImageProxy? = frames.removeFirstOrNull()

        @Synchronized override fun close() {
            all.remove(surface)
            frames.forEach { it.close() }
            frames.clear()
            surface.release()
        }

        override fun getHeight() = height
        override fun getWidth() = width
        override fun getImageFormat() = format
        override fun getMaxImages() = maxImages
        override fun getSurface() = surface
        @Synchronized override fun setOnImageAvailableListener(
            listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor
        ) { this.listener = listener to executor }
        @Synchronized override fun clearOnImageAvailableListener() { listener = null }

        companion object {
            val all = ConcurrentHashMap<Surface, Reader>()
            fun of(surface: Surface): Reader? = all[surface]
        }
    }

    /** One frame of the image: JPEG bytes, or YUV 4:2:0 planes at the reader's size. */
    private class Frame(
        private val width: Int,
        private val height: Int,
        private val format: Int,
        private val planes: Array<ImageProxy.PlaneProxy>,
        tags: TagBundle
    ) : ImageProxy {
        private var crop = Rect(0, 0, width, height)
        private val timestamp = System.nanoTime()
        private val info = object : ImageInfo {
            override fun getTagBundle() = tags
            override fun getTimestamp() = this@Frame.timestamp
            override fun getRotationDegrees() = 0
            // Writes no EXIF data, and the rotation is always 0.
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
        private val image = object : Image() {
            override fun getFormat(): Int = format
            override fun getWidth(): Int = width
            override fun getHeight(): Int = height
            override fun getTimestamp(): Long = this@Frame.timestamp
            override fun getTransform(): Int = 0
            override fun getScalingMode(): Int = 0
            // The wrapped Image has no planes; they exist only on the frame itself.
            override fun getPlanes(): Array<Plane> = emptyArray()
            override fun close() {}
        }

        /**
         * Closing a frame frees nothing.
         */
        override fun close() {}
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, width, height) }
        override fun getFormat() = format
        override fun getHeight() = height
        override fun getWidth() = width
        override fun getPlanes() = planes
        override fun getImageInfo(): ImageInfo = info
        override fun getImage(): Image = image

        private class Plane(private val bytes: ByteArray, private val row: Int, private val pixel: Int) :
            ImageProxy.PlaneProxy {
            override fun getRowStride() = row
            override fun getPixelStride() = pixel
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
        }

        companion object {
            fun jpeg(photo: Bitmap, tags: TagBundle): Frame {
                val bytes = ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) }
                return Frame(photo.width, photo.height, ImageFormat.JPEG, arrayOf(Plane(bytes.toByteArray(), 0, 0)), tags)
            }

            fun yuv(photo: Bitmap, width: Int, height: Int, tags: TagBundle): Frame {
                val argb = IntArray(width * height)
                Bitmap.createScaledBitmap(photo, width, height, true).getPixels(argb, 0, width, 0, 0, width, height)
                val cw = (width + 1) / 2
                val ch = (height + 1) / 2
                val y = ByteArray(width * height)
                val u = ByteArray(cw * ch)
                val v = ByteArray(cw * ch)
                for (j in 0 until height) for (i in 0 until width) {
                    val c = argb[j * width + i]
                    val r = c shr 16 and 0xFF
                    val g = c shr 8 and 0xFF
                    val b = c and 0xFF
                    y[j * width + i] = ((66 * r + 129 * g + 25 * b + 128 shr 8) + 16).toByte()
                    if (j % 2 == 0 && i % 2 == 0) {
                        u[j / 2 * cw + i / 2] = ((-38 * r - 74 * g + 112 * b + 128 shr 8) + 128).toByte()
                        v[j / 2 * cw + i / 2] = ((112 * r - 94 * g - 18 * b + 128 shr 8) + 128).toByte()
                    }
                }
                return Frame(
                    width, height, ImageFormat.YUV_420_888,
                    arrayOf(Plane(y, width, 1), Plane(u, cw, 1), Plane(v, cw, 1)), tags
                )
            }
        }
    }

    /** The cameras' frame clock. */
    private val clock = Executors.newSingleThreadScheduledExecutor { Thread(it, "stand-in camera").apply { isDaemon = true } }
}
