/*
 * Defines five fixed status constants that geocode response objects can carry.
 */
package com.tallavia.sudlife.lite.dto.geocode;

public enum STATUS {
    OK,
    ZERO_RESULTS,
    OVER_QUERY_LIMIT,
    REQUEST_DENIED,
    INVALID_REQUEST
}
