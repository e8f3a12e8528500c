/*
 * Captures HashMap<String, String> as a type token that BillingPlan.getName passes to
 * JsonConverter.
 */
package app.model;

import java.util.HashMap;

import jsontypes.TypeReference;

public final class StringMapTypeToken extends TypeReference<HashMap<String, String>> {
}
