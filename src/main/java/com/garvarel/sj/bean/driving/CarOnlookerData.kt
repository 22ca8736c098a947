/*
 * Holds optional latitude, longitude, voltage and speed readings, all defaulting to null.
 */
package com.garvarel.sj.bean.driving

data class CarOnlookerData(val lat: Double? = null, val lon: Double? = null, val volt: Float? = null, val speed: Int? = null)
