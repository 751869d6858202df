// Stand-in for the obfuscated PUBREC message type (i6.a_2) that no registry serves; MqttPubRec
// implements it and calls nothing on it.
package i6;

public interface a_2 {
}
