package com.garlavio.user.pages

/** The actions a sign-in landing's text hands to its handler. */
enum class InternalActions {
    SignInEmail
}
