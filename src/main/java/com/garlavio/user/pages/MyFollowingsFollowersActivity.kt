package com.garlavio.user.pages

import android.content.Context
import android.content.Intent
import app.common2.UserSession

/**
 * The signed-in user's own followers and following: the follow lists of FollowActivity for my id
 * and name, opened on the tab asked for.
 */
class MyFollowingsFollowersActivity : FollowActivity() {

    companion object {
        @JvmStatic
        fun toMyFollowers(context: Context) = open(context, true)

        @JvmStatic
        fun toMyFollowings(context: Context) = open(context, false)

        private fun open(context: Context, toFollower: Boolean) {
            context.startActivity(
                Intent(context, MyFollowingsFollowersActivity::class.java)
                    .putExtra("user_id", UserSession.getUserId())
                    .putExtra("user_name", UserSession.getNickName())
                    .putExtra("is_to_follower", toFollower)
            )
        }
    }
}
