/*
 * ASN.1 object for a timestamp request. Its five parts are fixed at construction and written out
 * as one DER sequence in field order. Inherited encoding methods reach the bytes through
 * toASN1Primitive, so every encoding of an instance is identical.
 */
package com.velberio.ca.sansec.restful;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Boolean;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;

/**
 * 时间戳请求（RFC 3161 TimeStampReq）：
 * SEQUENCE { version, messageImprint, reqPolicy, nonce, certReq }
 */
public class CreateTsRequest extends ASN1Object {

    private final ASN1Integer version;
    private final DERSequence messageImprint;
    private final ASN1ObjectIdentifier reqPolicy;
    private final ASN1Integer nonce;
    private final ASN1Boolean certReq;

    public CreateTsRequest(ASN1Integer version, DERSequence messageImprint, ASN1ObjectIdentifier reqPolicy,
                           ASN1Integer nonce, ASN1Boolean certReq) {
        this.version = version;
        this.messageImprint = messageImprint;
        this.reqPolicy = reqPolicy;
        this.nonce = nonce;
        this.certReq = certReq;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // The add order is the wire order, so reordering these lines changes what the timestamp
        // server receives. All five parts are always written, and none is treated as optional.
        ASN1EncodableVector vector = new ASN1EncodableVector();
        vector.add(version);
        vector.add(messageImprint);
        vector.add(reqPolicy);
        vector.add(nonce);
        vector.add(certReq);
        return new DERSequence(vector);
    }

    /**
     * DER编码，编码失败时抛出非受检异常
     */
    @Override
    public byte[] getEncoded() {
        try {
            return super.getEncoded();
        } catch (IOException e) {
            throw new IllegalStateException("时间戳请求编码失败", e);
        }
    }
}
