package functions

/** Maps one value to another: the camera result mapper's name for [util.MapFunction]. */
typealias Mapper = util.MapFunction
