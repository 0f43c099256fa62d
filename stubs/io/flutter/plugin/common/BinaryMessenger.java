// Flutter embedding stand-in: where channels set their handlers.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /**
     * Flutter's version takes a BinaryMessageHandler for raw bytes; this one takes a
     * MethodCallHandler.
     */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
