// Stand-in for the cloud IM service's message content base class; the stand-in keeps contents as objects.
package io.rong.imlib.model;

public abstract class MessageContent {
}
