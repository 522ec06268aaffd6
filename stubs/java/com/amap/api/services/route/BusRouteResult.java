// Stand-in for the AMap search SDK (com.amap.api.services.route): the result of a bus route search.
// The stand-in plans drive routes only, so none is ever made.
package com.amap.api.services.route;

public class BusRouteResult {
}
