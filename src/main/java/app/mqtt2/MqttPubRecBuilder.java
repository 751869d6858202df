/*
 * Builds a PUBREC that answers a stateful PUBLISH, copying that publish's packet identifier into
 * each message it builds.
 */
package app.mqtt2;

import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.publish.MqttStatefulPublish;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;

public class MqttPubRecBuilder {

    private final MqttStatefulPublish publish;
    private Mqtt5PubRecReasonCode reasonCode;
    private MqttUtf8StringImpl reasonString;
    private MqttUserPropertiesImpl userProperties;

    /**
     * The fields are private and assigned only here, so every build uses SUCCESS and no user
     * properties.
     */
    public MqttPubRecBuilder(final MqttStatefulPublish publish) {
        this.publish = publish;
        reasonCode = MqttPubRec.defaultReasonCode;
        userProperties = MqttUserPropertiesImpl.NO_USER_PROPERTIES;
    }

    /**
     * Every build takes its identifier from the publish; reasonString is never assigned here, so
     * null is passed.
     */
    public MqttPubRec build() {
        return new MqttPubRec(publish.getPacketIdentifier(), reasonCode, reasonString, userProperties);
    }
}
