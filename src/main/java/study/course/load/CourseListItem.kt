package study.course.load

/**
 * One row of the course tab: [viewType] 0 the banner carousel (data: the banners), 1 the
 * instructors row (data: the instructors), 2 a course card (data: the course).
 */
class CourseListItem(@JvmField val viewType: Int, @JvmField val data: Any?)
