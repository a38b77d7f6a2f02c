package com.elmemex.mvvm.util

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object MapUtil {
    /**
     * 百度坐标系 （BD-09）与 火星坐标系 （GCJ-02）的转换
     * 即 百度 转 高德
     * 52.35987755982988 即 PI * 3000 / 180
     * @param bd_lat
     * @param bd_lon
     * @return [经度, 纬度]
     */
    fun bdToGaoDe(bd_lat: Double, bd_lon: Double): DoubleArray {
        val gg_lat: Double
        val gg_lon: Double
        // The offsets are removed before the polar correction here and added back after it in
        // gaoDeToBaidu, so the two functions roughly invert each other.
        val x = bd_lon - 0.0065
        val y = bd_lat - 0.006
        val z = sqrt(x * x + y * y) - 0.00002 * sin(y * 52.35987755982988)
        val theta = atan2(y, x) - 0.000003 * cos(x * 52.35987755982988)
        gg_lon = z * cos(theta)
        gg_lat = z * sin(theta)
        return doubleArrayOf(gg_lon, gg_lat)
    }

    /**
     * 火星坐标系 （GCJ-02）与百度坐标系 （BD-09）的转换
     * 即 高德 转 百度
     * @param gd_lon
     * @param gd_lat
     * @return [经度, 纬度]
     */
    fun gaoDeToBaidu(gd_lon: Double, gd_lat: Double): DoubleArray {
        val bd_lat: Double
        val bd_lon: Double
        val z = sqrt(gd_lon * gd_lon + gd_lat * gd_lat) + 0.00002 * sin(gd_lat * 52.35987755982988)
        val theta = atan2(gd_lat, gd_lon) + 0.000003 * cos(gd_lon * 52.35987755982988)
        bd_lon = z * cos(theta) + 0.0065
        bd_lat = z * sin(theta) + 0.006
        return doubleArrayOf(bd_lon, bd_lat)
    }
}
