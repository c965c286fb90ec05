package app.profile

import androidx.fragment.app.Fragment

/** The owner producer of a profile page's view models (`by viewModels(ownerProducer)`). */
typealias ProfileOwnerProducer = () -> Any?

/** The profile page that ComposeLambda's kind 25 hands out as the view-model owner. */
typealias ProfilePage = Fragment
