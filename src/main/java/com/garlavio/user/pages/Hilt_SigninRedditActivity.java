package com.garlavio.user.pages;

import com.garlavio.base.page.BaseWebViewActivity;

/**
 * Hilt base of SigninRedditActivity: the web view base already holds the component and the
 * injected flag, and the page registers its own injector.
 */
public abstract class Hilt_SigninRedditActivity extends BaseWebViewActivity {
}
