/* Stand-in for the AdBuddiz SDK, an ad service. */
package com.purplebrain.adbuddiz.sdk;

public enum AdBuddizLogLevel {
	/**
	 * Only Info exists here; the real SDK also has Error and Silent.
	 */
	Info
}
