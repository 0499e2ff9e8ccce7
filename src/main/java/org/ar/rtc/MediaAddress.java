/*
 * An empty class: it carries no fields or methods of its own.
 */
package org.ar.rtc;

public class MediaAddress {
}
