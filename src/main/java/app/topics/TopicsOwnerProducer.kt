package app.topics

/** The owner producer of the topic pages' view models (`by viewModels(ownerProducer)`). */
typealias TopicsOwnerProducer = () -> Any?
