// Stand-in for the cross-platform UI engine's BinaryMessenger: carries channel messages to the Dart side.
// The engine's codec is left out: a message goes over as the MethodCall itself.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void send(String channel, MethodCall message);
}
