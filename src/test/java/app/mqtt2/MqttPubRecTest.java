package app.mqtt2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import n4.d_2;
import o3.i_2;

import org.junit.Test;

public class MqttPubRecTest {

    @Test
    public void builtRecordsCarryTheProviderIdsAndCompareByFields() {
        MqttPubRecBuilder builder = new MqttPubRecBuilder(new d_2());
        MqttPubRec first = builder.build();
        MqttPubRec second = builder.build();
        MqttPubRec expected = new MqttPubRec(1, i6.b_2.SUCCESS, null, i_2.c);
        assertEquals(expected, first);
        assertEquals(expected.hashCode(), first.hashCode());
        assertNotEquals(first, second);
        assertEquals("MqttPubRec{packetIdentifier=2, reasonCode=SUCCESS, properties=null, reasonString=}", second.toString());
    }
}
