/*
 * Stand-in for AMap's search SDK (com.amap.api.services.geocoder.GeocodeResult): the answer to an address ->
 * point search. No caller starts one, so only the type is needed.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {

    private GeocodeResult() {
    }
}
