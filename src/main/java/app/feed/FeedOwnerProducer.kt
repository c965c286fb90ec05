package app.feed

import androidx.fragment.app.Fragment

/** The owner producer of a feed page's view models (`by viewModels(ownerProducer)`). */
typealias FeedOwnerProducer = () -> Any?

/** The feed page that ComposeLambda's kind 14 hands out as the view-model owner. */
typealias FeedPage = Fragment
