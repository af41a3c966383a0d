package filters

class CourseFiltersResponse
