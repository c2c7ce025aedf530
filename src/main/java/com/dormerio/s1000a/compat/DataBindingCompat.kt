/*
 * Supplies data-binding adapters that generated binding code calls for layout attributes such as
 * bindUrl or batSrc, turning model values into images, visibility, text, colours and custom widget
 * state. Most image work goes through Glide. Covers whose URL host is a known device are fetched
 * through that device's HTTP client and decoded here instead. Most integer adapters take resource
 * IDs and return early on zero or negative values, leaving the view as it was. The adapters share
 * no state; each one acts only on the view it is given.
 */
package com.dormerio.s1000a.compat

import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dormerio.s1000a.R
import com.dormerio.s1000a.helper.getResString
import com.dormerio.s1000a.model.GifResource
import com.dormerio.s1000a.model.PngResource
import com.dormerio.s1000a.model.v2Model.Battery
import com.dormerio.s1000a.widget.AutoTextSize
import com.dormerio.s1000a.widget.DrawerLayout
import com.dormerio.s1000a.widget.LinearShadowCornerView
import com.dormerio.s1000a.widget.MoveSpaceView
import com.dormerio.s1000a.widget.NineImageView
import com.dormerio.s1000a.widget.TextButton
import com.selvavia.coolprogress.LineProgressBar
import com.zentalia.core.app.LPDeviceManager
import com.zentalia.network.HttpRequestUtils
import com.zentalia.network.OkHttpResponseItem
import com.zentalia.request.RequestItem
import com.orhanobut.logger.Logger

import java.net.URL

/****************************************
 * 功能说明:
 * 注解形式,自定义属性
 ***************************************/


@BindingAdapter("bindUrl")
fun bindUrl(view: ImageView, url: String?) {
    Log.i("TAG", "bindUrl: $url")
    // Glide caches both the original and the transformed image on disk and keeps the memory cache
    // on, so rebinding the same URL can be served without another network fetch.
    Glide.with(view).load(url).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(view)
}

/**
 * A cover URL whose host matches a device known to LPDeviceManager is fetched with that device's
 * IP and security settings; any other host goes to Glide. A null URL leaves the view untouched.
 */
@BindingAdapter("bindCover")
fun bindCover(view: ImageView, url: String?) {
    if (url == null) return
    // A malformed URL makes the URL constructor throw, which lands in the outer catch and shows
    // the default album art.
    try {
        //从URL中解析出设备的IP
        val ip = URL(url).host
        //根据IP获取对应的LPDevice对象
        val device = LPDeviceManager.getInstance().deviceForIP(ip)
        //如果没有对应的设备，直接用Glide加载图片
        if (device == null) {
            Glide.with(view).load(url).placeholder(R.drawable.sound_default_album)
                .into(view)
        } else {
            //如果有，那么就去从该设备的HTTP服务端获取图片
            val httpRequestUtils = HttpRequestUtils.getRequestUtils(
                RequestItem.Builder()
                    .ip(device.deviceStatus.ip)
                    .security(device.deviceStatus.security)
                    .build()
            )
            // The callback runs after the request completes, so the view is updated later, not
            // within this call.
            httpRequestUtils.get(null, url, object : HttpRequestUtils.ResultCallback() {
                override fun onSuccess(response: OkHttpResponseItem) {
                    Logger.t("air").v("load airplay cover successful:$httpRequestUtils")
                    try {
                        val bytes = response.bytes
                        // If the body is null or decoding throws, the exception is caught and the
                        // view keeps its current image; if decodeByteArray returns null for
                        // unreadable data, the image is cleared.
                        view.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes!!.size))
                    } catch (e: Exception) {
                    }
                }

                // On failure nothing changes, so the view keeps whatever it showed before.
                override fun onFailure(e: Exception) {}
            })
        }
    } catch (e: Exception) {
        view.setImageResource(R.drawable.sound_default_album)
    }
}


@BindingAdapter("bindDrawableBg")
fun bindDrawableBg(view: View, res: Int) {
    // Zero or negative means no resource, so the background is left as it was; the same early
    // return guards the other resource-ID adapters below.
    if (res <= 0) return
    view.background = view.context.resources.getDrawable(res)
}

@BindingAdapter("bindDrawable")
fun bindDrawable(view: ImageView, res: Int) {
    if (res <= 0) return
    view.setImageResource(res)
}

@BindingAdapter("bindImgBg")
fun bindImgBg(view: ImageView, res: Int) {
    if (res <= 0) return
    // Rounds the corners with a 15-pixel radius.
    val options = RequestOptions.bitmapTransform(RoundedCorners(15))
    options.centerCrop()
    Glide.with(view).load(res).apply(options).into(view)
}

/**
 * Two adapters share this attribute, and data binding picks one by the type of the bound
 * expression. GONE removes the view from layout, not only from sight.
 */
@BindingAdapter("bindVisibility")
fun bindVisibility(view: View, visibility: Boolean) {
    view.visibility = if (visibility) View.VISIBLE else View.GONE
}

@BindingAdapter("bindVisibility")
fun bindVisibility(view: View, string: String?) {
    // A null or empty string hides the view; any non-empty text, even a single space, shows it.
    view.visibility = if (string != null && string.isNotEmpty()) View.VISIBLE else View.GONE
}

@BindingAdapter("bindText")
fun bindText(view: TextView, text: Any?) {
    if (text == null) return
    // An Int is read as a string resource ID, and only positive ones are set, so 0 keeps the old
    // text; a String is set as is, and any other type is ignored.
    if (text is Int) {
        if (text > 0) {
            view.setText(text)
        }
        return
    }
    if (text is String) view.setText(text)
}

@BindingAdapter("bindProgress")
fun bindProgress(view: LineProgressBar, progress: Int?) {
    // Null progress keeps the bar's current value.
    if (progress == null) return
    view.setCurProgress(progress)
}

@BindingAdapter("bindResource")
fun bindResource(view: ImageView, source: Any?) {
    if (source == null) return
    // GIF resources are decoded as animated GIFs and PNG resources load normally; any other object
    // leaves the view unchanged.
    if (source is GifResource) {
        Glide.with(view)
            .asGif()
            .load(source.res)
            .into(view)
    } else if (source is PngResource) {
        Glide.with(view)
            .load(source.res)
            .into(view)
    }
}

@BindingAdapter("bindTextColor")
fun bindTextColor(view: TextView, color: Int) {
    if (color <= 0) return
    // The int is a colour resource ID resolved through the resources, not a raw ARGB value.
    view.setTextColor(view.context.resources.getColor(color))
}

@BindingAdapter("bindBackgroundResource")
fun bindBackgroundResource(view: View, res: Int) {
    if (res <= 0) return
    view.setBackgroundResource(res)
}

@BindingAdapter("bindBackgroundColor")
fun bindBackgroundColor(view: TextButton, res: Int) {
    if (res <= 0) return
    // Resolves the colour resource before handing it to TextButton.
    view.setBackgroundRectColor(view.context.resources.getColor(res))
}

@BindingAdapter("bindBackgroundRectColor")
fun bindBackgroundRectColor(view: LinearShadowCornerView, res: Int) {
    if (res <= 0) return
    view.setBackgroundRectColor(view.context.resources.getColor(res))
}

@BindingAdapter("bindState")
fun bindState(view: MoveSpaceView, state: Boolean) {
    view.state(state)
}

@BindingAdapter("bindContentHeight")
fun bindContentHeight(view: DrawerLayout, state: Int) {
    view.setContentHeight(state)
}

@BindingAdapter("bindSwitchDrawer")
fun bindSwitchDrawer(view: DrawerLayout, state: Boolean) {
    view.switch(state)
}

@BindingAdapter("bindAutoText")
fun bindAutoText(view: AutoTextSize, content: String?) {
    if (content == null) return
    view.setAutoText(content)
}

@BindingAdapter("bindNineUrl")
fun bindNineUrl(view: NineImageView, list: Array<String>) {
    // The array is copied into a list before it is handed to the widget.
    view.setImagesData(list.toList())
}

@BindingAdapter("bindDualDeviceTips")
fun bindDualDeviceTips(view: TextView, index: Int) {
    // Only index 2 selects the second tip; every other value, including 0 and 1, shows the first.
    view.text = if (index == 2) {
        getResString(R.string.double_device_connect_tip_2)
    } else {
        getResString(R.string.double_device_connect_tip)
    }
}

@BindingAdapter("bindPlayStatus")
fun bindPlayStatus(view: ImageView, status: Int) {
    // Status 0 shows the play icon; any other value shows pause.
    view.setImageResource(if (status == 0) R.drawable.s300_play else R.drawable.s300_pause)
}

@BindingAdapter("isBold")
fun setTextBold(textView: TextView, isBold: Boolean) {
    // A null typeface keeps the default family and applies only the bold or normal style.
    textView.setTypeface(null, if (isBold) Typeface.BOLD else Typeface.NORMAL)
}

@BindingAdapter("batSrc")
fun setBatRes(view: ImageView, bat: Int) {
    // Levels above 10 show green, exactly 0 shows grey, and 1 to 10 or any negative value shows
    // red; for example, 10 gives red and 11 gives green.
    when {
        bat > 10 -> {
            view.setImageResource(R.mipmap.bat_green_ball)
        }
        bat == 0 -> {
            view.setImageResource(R.drawable.shape_bat_status_gray)
        }
        else -> {
            view.setImageResource(R.drawable.shape_bat_status_red)
        }
    }
}

@BindingAdapter("boxBatSrc")
fun setBoxBatRes(view: ImageView, batInfo: Battery?) {
    //充电盒电量
    val bat = batInfo?.box
    val status = batInfo?.status

    // Status 1 shows the charging icon whatever the level. A null Battery or null box level counts
    // as 0, so it shows grey.
    if (status != null && status == 1) {
        view.setImageResource(R.mipmap.icon_speaker_charging_icon)
    } else {
        when {
            (bat?:0) > 10 -> {
                view.setImageResource(R.mipmap.bat_green_ball)
            }
            (bat?:0) == 0 -> {
                view.setImageResource(R.drawable.shape_bat_status_gray)
            }
            else -> {
                view.setImageResource(R.drawable.shape_bat_status_red)
            }
        }
    }

}
