/*
 * Checks that a PUBREC record built from a QoS 2 publish with packet identifier 7 equals one
 * constructed directly with SUCCESS, no reason string and no user properties. The check covers
 * equals, hashCode, the reason code's part in equality, and toString.
 */
package app.mqtt2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.message.publish.MqttPublish;
import com.hivemq.client.internal.mqtt.message.publish.MqttStatefulPublish;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt5.message.publish.Mqtt5Publish;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;

import org.junit.Test;

public class MqttPubRecTest {

    @Test
    public void builtRecordsCarryThePublishIdAndCompareByReason() {
        // createStateful gives packet identifier 7, dup false, no topic alias and no subscription
        // identifiers. Only the identifier is expected to carry over into the record.
        MqttStatefulPublish publish = ((MqttPublish) Mqtt5Publish.builder().topic("liveline").qos(MqttQos.EXACTLY_ONCE).build())
                .createStateful(7, false, MqttStatefulPublish.DEFAULT_NO_TOPIC_ALIAS, MqttStatefulPublish.DEFAULT_NO_SUBSCRIPTION_IDENTIFIERS);
        MqttPubRec built = new MqttPubRecBuilder(publish).build();
        MqttPubRec expected = new MqttPubRec(7, Mqtt5PubRecReasonCode.SUCCESS, null, MqttUserPropertiesImpl.NO_USER_PROPERTIES);
        assertEquals(expected, built);
        assertEquals(expected.hashCode(), built.hashCode());
        // Same identifier, other reason code: equality must include the reason code.
        assertNotEquals(new MqttPubRec(7, Mqtt5PubRecReasonCode.UNSPECIFIED_ERROR, null, MqttUserPropertiesImpl.NO_USER_PROPERTIES), built);
        // The text form shows only the packet identifier.
        assertEquals("MqttPubRec{packetIdentifier=7}", built.toString());
    }
}
