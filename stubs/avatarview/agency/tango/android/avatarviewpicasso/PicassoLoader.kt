// Stand-in for AvatarView's PicassoLoader (agency.tango.android:avatar-view-picasso, not served): shows the initials
// of the name on a coloured circle at once, and loads the picture at the URL over it with Glide (served) when the URL
// names a host; a picture that can't be had leaves the initials.
package agency.tango.android.avatarviewpicasso

import agency.tango.android.avatarview.IImageLoader
import agency.tango.android.avatarview.views.AvatarView
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.Glide

class PicassoLoader : IImageLoader {

    override fun loadImage(avatarView: AvatarView, avatarUrl: String, name: String?) {
        val placeholder = InitialsDrawable(initials(name), colorFor(name))
        avatarView.setImageDrawable(placeholder)
        if (Uri.parse(avatarUrl).host.isNullOrEmpty()) return
        Glide.with(avatarView).load(avatarUrl).placeholder(placeholder).error(placeholder).into(avatarView)
    }

    private fun initials(name: String?): String =
        name.orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2)
            .joinToString("") { it.substring(0, 1).uppercase() }

    private fun colorFor(name: String?): Int {
        val hue = ((name.orEmpty().hashCode() % 360) + 360) % 360
        return Color.HSVToColor(floatArrayOf(hue.toFloat(), 0.55f, 0.75f))
    }

    /** A filled circle with the initials centred in white. */
    private class InitialsDrawable(private val text: String, color: Int) : Drawable() {
        private val circle = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        private val letters = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = Color.WHITE
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
        }

        override fun draw(canvas: Canvas) {
            val b = bounds
            val radius = minOf(b.width(), b.height()) / 2f
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, circle)
            letters.textSize = radius * 0.8f
            val baseline = b.exactCenterY() - (letters.descent() + letters.ascent()) / 2
            canvas.drawText(text, b.exactCenterX(), baseline, letters)
        }

        override fun setAlpha(alpha: Int) {
            circle.alpha = alpha
            letters.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            circle.colorFilter = colorFilter
            letters.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
