// Stand-in for the cloud IM service's public service profile; this stand-in has no public services.
package io.rong.imlib.model;

public class PublicServiceProfile {
}
