package com.tortazo.threatmetrix.runtime;

/** The device key's signature over a nonce, the package and the key's details (see KeyChainManager). */
public class ClientCertInfo {
    public String signature;
    public String nonce;
    public String creationDate;
    public String keyAlgorithm;
    public String publicKeyEncoded;
    public String errorMessage;
    public String labelSuffix;
}
