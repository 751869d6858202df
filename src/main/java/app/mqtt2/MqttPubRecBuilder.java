package app.mqtt2;

import n4.d_2;

import o3.i_2;
import o3.k_2;

public class MqttPubRecBuilder {

    private final d_2 provider;
    private i6.b_2 status;
    private k_2 properties;
    private i_2 reasonCode;

    public MqttPubRecBuilder(final d_2 provider) {
        this.provider = provider;
        status = MqttPubRec.defaultStatus;
        reasonCode = i_2.c;
    }

    /**
     * Every build takes its identifier from the provider; properties is never assigned here, so
     * null is passed.
     */
    public MqttPubRec build() {
        return new MqttPubRec(provider.d(), status, properties, reasonCode);
    }
}
