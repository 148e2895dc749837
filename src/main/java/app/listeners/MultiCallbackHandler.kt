package app.listeners

import android.view.TextureView
import color.palette.pantone.photo.editor.ui.views.CameraFragment
import com.yandex.mobile.ads.impl.a70
import com.yandex.mobile.ads.impl.hm
import com.yandex.mobile.ads.impl.l8
import h8.Task
import app.callbacks.y1_2

/**
 * Each method casts target to the type its own caller uses, so one instance serves only the
 * matching callback.
 */
class MultiCallbackHandler(private val target: Any) : androidx.camera.core.e_2.a_2, com.criteo.publisher.s_2.a_2,
    h8.a_2, ef.m_2.a_2, a70.a_2 {

    override fun a_7(): Any? = com.criteo.publisher.s_2.K1(target as com.criteo.publisher.s_2)

    /** Samples the camera preview for a frame and generates a palette from it */
    override fun c(imageProxy: y1_2) {
        (target as CameraFragment).run {
            imageProxy.image?.apply {
                // A missing first child skips the frame; a child that is not a TextureView throws.
                val image = binding.viewFinder.getChildAt(0)?.run {
                    this as TextureView
                }?.bitmap
                image?.let { bitmap ->
                    androidx.lifecycle.s_2.a(this@run).c { generatePalette(bitmap) }
                }
            }
        }
        // Closed on every path, including when no bitmap was taken, so the frame is always
        // released.
        imageProxy.close()
    }

    override fun d(task: Task): Any? {
        val source = target as h8.i_2
        if (task.n()) source.c(task.k())
        else if (task.j() != null) source.b(task.j())
        return null
    }

    override fun b() {}

    override fun invoke(o: Any) {
        hm.V(target as l8.a_2, o as l8)
    }
}
