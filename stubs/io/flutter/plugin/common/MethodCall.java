// Flutter embedding stand-in: a call from Dart, its method and arguments.
package io.flutter.plugin.common;

public class MethodCall {
    public final String method;
    private final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T arguments() { return (T) arguments; }
}
