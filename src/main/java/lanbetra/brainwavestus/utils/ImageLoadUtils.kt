/*
 * Wraps Glide loading into an ImageView. The URL overloads load either a GIF or a plain image,
 * return early on an empty URL, and use one drawable both while loading and on error. The
 * resource-id overload sets no placeholder. Exceptions thrown while the request is built are
 * swallowed, so callers get no error signal.
 */
package lanbetra.brainwavestus.utils

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import lanbetra.brainwavestus.R

fun loadGifImage(
    context: Context,
    imageView: ImageView,
    url: String,
    @DrawableRes placeHolder: Int = R.drawable.default_image
) {
    // An empty URL returns before Glide is touched, so no placeholder is set and the view keeps
    // its current content.
    if (TextUtils.isEmpty(url)) {
        return
    }
    try {
        Glide
            .with(context)
            .asGif()
            .load(url)
            .placeholder(placeHolder)
            .error(placeHolder)
            .into(imageView)
    } catch (e: Exception) {
        return
    }
}

fun loadImage(
    context: Context,
    imageView: ImageView,
    url: String,
    @DrawableRes placeHolder: Int = R.drawable.default_image
) {
    if (TextUtils.isEmpty(url)) {
        return
    }
    try {
        Glide
            .with(context)
            .load(url)
            .placeholder(placeHolder)
            .error(placeHolder)
            .into(imageView)
    } catch (e: Exception) {
        return
    }
}

/**
 * No placeholder or error drawable is set for resource loads.
 */
fun loadImage(context: Context, imageView: ImageView, resId: Int) {
    try {
        Glide
            .with(context)
            .load(resId)
            .into(imageView)
    } catch (e: Exception) {
        return
    }
}
