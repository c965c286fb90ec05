package app.community

/** The owner producer of the community pages' view models (`by viewModels(ownerProducer)`). */
typealias FragmentProducer = () -> Any?
