package app.study

/** The owner producer of the study pages' view models (`by viewModels(ownerProducer)`). */
typealias StudyOwnerProducer = () -> Any?

/** The parent owner producer of the study pages' shared view models. */
typealias StudyParentOwnerProducer = () -> Any?
