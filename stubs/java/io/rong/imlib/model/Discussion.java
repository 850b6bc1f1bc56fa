// Stand-in for the cloud IM service's discussion model; this stand-in creates no discussions.
package io.rong.imlib.model;

public class Discussion {
}
