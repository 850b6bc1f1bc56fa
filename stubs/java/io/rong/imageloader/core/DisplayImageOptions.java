// Stand-in for the cloud IM kit's image loader options; this stand-in reads none of them.
package io.rong.imageloader.core;

public class DisplayImageOptions {
}
