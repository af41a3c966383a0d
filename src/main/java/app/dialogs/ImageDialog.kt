/*
 * Shows a non-cancelable image popup built from a DeeplinkModel: paramOne is the image to load,
 * and paramTwo holds the deeplink opened on tap. onCreate parses paramTwo once into a fresh model,
 * and the click handlers either navigate with it or simply dismiss.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.utils.ImageUtils
import co.hodor.lcvsw.R
import helpers.DeeplinkNavigator

class ImageDialog(context: Context, private var deeplink: DeeplinkModel?) : Dialog(context) {

    private var imageView: ImageView? = null
    private var closeView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_fragment_image)
        imageView = findViewById(R.id.iv_dialog)
        closeView = findViewById(R.id.iv_close)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        ImageUtils.loadImage(imageView, deeplink?.paramOne, R.drawable.image_placeholder)
        setCancelable(false)

        // This model starts empty and stays empty when paramTwo is null or splits into more than
        // three parts, yet it is still passed to the navigator on tap.
        val intentDeeplinkModel = DeeplinkModel()

        // paramTwo carries the click target as "screen,paramOne,paramTwo"
        val list = deeplink?.paramTwo?.split(",")
        if (list != null) {
            // Fields are filled in order by part count; for example "home,42" gives screen home
            // and paramOne 42 and leaves paramTwo unset.
            when (list.size) {
                1 -> intentDeeplinkModel.screen = list.get(0)
                2 -> {
                    intentDeeplinkModel.screen = list.get(0)
                    intentDeeplinkModel.paramOne = list.get(1)
                }
                3 -> {
                    intentDeeplinkModel.screen = list.get(0)
                    intentDeeplinkModel.paramOne = list.get(1)
                    intentDeeplinkModel.paramTwo = list.get(2)
                }
                else -> {
                }
            }
        }

        imageView?.setOnClickListener { handleImageClick(intentDeeplinkModel, it) }
        closeView?.setOnClickListener { handleCloseClick(it) }
    }

    private fun handleImageClick(intentDeeplinkModel: DeeplinkModel, v: View) {
        // The help chat check reads the original model, not the parsed one; for that screen no
        // activity starts and the tap only dismisses.
        if (deeplink?.screen != "SCREEN_HELP_CHAT") {
            context.startActivity(
                DeeplinkNavigator.getDeeplinkIntent(
                    context, intentDeeplinkModel
                )
            )
        }
        dismiss()
    }

    private fun handleCloseClick(v: View) {
        dismiss()
    }
}
