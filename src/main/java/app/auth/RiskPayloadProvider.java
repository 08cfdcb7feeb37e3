package app.auth;

public interface RiskPayloadProvider {
    String getRiskPayload();
}
