/*
 * Fills a full-screen picture view from two intent extras in onCreate and keeps no state of its
 * own.
 */
package co.valmera.app.ui.common.userprofile

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import co.valmera.app.R
import co.valmera.app.utils.ImageUtils

/**
 * A user's profile picture full screen, with their name; opened from the profile with the
 * picture's URL ("USER_PROFILE_IMAGE") and the name ("USER_NAME").
 */
class ProfilePictureViewingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_picture_viewing)
        val name = intent.getStringExtra("USER_NAME")
        findViewById<TextView>(R.id.tv_name).text = name
        // The name goes to ImageUtils as well as to the title, and either extra may be null when
        // the caller leaves it out.
        ImageUtils.loadProfileImage(findViewById<ImageView>(R.id.iv_picture), intent.getStringExtra("USER_PROFILE_IMAGE"), name)
    }
}
