/*
 * newInstance is the way in: it packs the picture URL, the name and the id into the extras, and
 * onCreate reads the URL and the name back from the same keys to load the picture and fill the
 * label.
 */
package com.garlavio.user.pages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.garlavio.R
import com.garlavio.base.page.DonnerActivity

/**
 * Full-screen view of a user's avatar (opened from my page), with the user's name under it; a tap
 * anywhere closes it.
 */
class ShowPictureActivity : DonnerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_picture)
        val picture = findViewById<ImageView>(R.id.show_picture_image)
        // The default cover shows while Glide loads the URL, so the screen is never blank while
        // the picture is on its way.
        Glide.with(this).load(intent.getStringExtra(EXTRA_URL)).placeholder(R.drawable.default_user_cover).into(picture)
        findViewById<TextView>(R.id.show_picture_name).text = intent.getStringExtra(EXTRA_USERNAME)
        findViewById<android.view.View>(R.id.show_picture_root).setOnClickListener { finish() }
        picture.setOnClickListener { finish() }
    }

    companion object {
        /**
         * These keys are shared by newInstance and onCreate, so renaming one means changing both
         * ends.
         */
        const val EXTRA_URL = "url"
        const val EXTRA_USERNAME = "username"
        const val EXTRA_USER_ID = "user_id"

        @JvmStatic
        fun newInstance(context: Context, url: String, username: String, userId: String) {
            context.startActivity(
                Intent(context, ShowPictureActivity::class.java)
                    .putExtra(EXTRA_URL, url).putExtra(EXTRA_USERNAME, username).putExtra(EXTRA_USER_ID, userId)
            )
        }
    }
}
