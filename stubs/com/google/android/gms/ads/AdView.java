/*
 * Stand-in for the ads SDK's AdView, which is not served here and is not rebuilt. MainActivity
 * only declares a field of this type and calls nothing on it, so the stand-in has no members.
 */
package com.google.android.gms.ads;

public class AdView {
}
