// Stand-in for the live feed's server, which cannot be had: on the broker it answers each request
// {"topic","data","key"} published to "newConnection" with the file <folder>/<data>.json (no file,
// no answer), and when a file in the folder changes it publishes it to the topic of its name
// (matchstats_<id>, matchsession_<id>, matchiningsession_<id>, scorecards_live_<key>, liveline).
// Pushes need no list of requesters: the app's prefixed request topics are one-shot (each handler
// unsubscribes on its first message). Payloads are encrypted as MQTTClient.decrypt reads them.
//   java -cp target/classes:<deps> feed.FeedServer stubs/feed
package feed;

import com.hivemq.client.mqtt.mqtt5.Mqtt5AsyncClient;
import com.hivemq.client.mqtt.mqtt5.Mqtt5Client;
import com.hivemq.client.mqtt.mqtt5.message.publish.Mqtt5Publish;
import com.test.live.utilies.Constants;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FeedServer {
  private final Path folder;
  private final Mqtt5AsyncClient client;

  public FeedServer(Path folder) {
    this.folder = folder.toAbsolutePath().normalize();
    client = Mqtt5Client.builder()
        .serverHost(Constants.brokerHost)
        .serverPort(Constants.brokerPort)
        .simpleAuth()
        .username(Constants.brokerUser)
        .password(Constants.brokerPassword.getBytes(StandardCharsets.UTF_8))
        .applySimpleAuth()
        .automaticReconnectWithDefaultConfig()
        .buildAsync();
  }

  public static void main(String[] args) throws Exception {
    FeedServer server = new FeedServer(Paths.get(args.length > 0 ? args[0] : "stubs/feed"));
    server.start();
    server.watch();
  }

  /** Connects and answers requests from now on. */
  public void start() {
    client.connect().join();
    client.subscribeWith().topicFilter("newConnection").callback(this::answer).send().join();
    System.out.println("Feed stand-in serving " + folder + " on " + Constants.brokerHost + ":" + Constants.brokerPort);
  }

  private void answer(Mqtt5Publish request) {
    try {
      JSONObject json = new JSONObject(new String(request.getPayloadAsBytes(), StandardCharsets.UTF_8));
      send(json.getString("topic"), json.getString("data") + ".json");
    } catch (Exception e) {
      System.err.println("Feed stand-in: bad request: " + e);
    }
  }

  /** Publishes the folder's file of that name, encrypted, to the topic; nothing if there is none. */
  private void send(String topic, String fileName) throws Exception {
    Path file = folder.resolve(fileName).normalize();
    if (!folder.equals(file.getParent()) || !Files.isRegularFile(file)) {
      return;
    }
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    cipher.init(Cipher.ENCRYPT_MODE,
        new SecretKeySpec(Constants.SecretKey.getBytes(StandardCharsets.UTF_8), "AES"),
        new IvParameterSpec(Constants.SecretIv.getBytes(StandardCharsets.UTF_8)));
    byte[] payload = Base64.getEncoder().encode(cipher.doFinal(Files.readAllBytes(file)));
    client.publishWith().topic(topic).payload(payload).send();
  }

  /** Publishes each file of the folder that is written, to the topic of its name; runs for good. */
  public void watch() throws Exception {
    WatchService watcher = folder.getFileSystem().newWatchService();
    folder.register(watcher, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_MODIFY);
    while (true) {
      WatchKey key = watcher.take();
      Thread.sleep(300); // lets the writer finish; one publish per file however many events
      Set<String> names = new HashSet<>();
      for (WatchEvent<?> event : key.pollEvents()) {
        names.add(event.context().toString());
      }
      key.reset();
      for (String name : names) {
        if (name.endsWith(".json")) {
          send(name.substring(0, name.length() - ".json".length()), name);
        }
      }
    }
  }
}
