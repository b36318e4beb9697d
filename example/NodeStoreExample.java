/*
 * Runs an in-memory backend for the node-ID store SPI and drives it from main as a node would. The
 * factory owns one map of node states and one management-state slot, and every store it creates
 * reads and writes that same map. Node IDs from the command line are each leased by
 * insert-if-absent. The first ID is then leased again and renewed twice by compare-and-replace,
 * all IDs plus one never-leased ID are read back, and a management state is stored and read.
 * persist reports a conflict by returning null.
 */
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.polaris.ids.api.IdGenerator;
import org.apache.polaris.persistence.nosql.nodeids.spi.*;

/**
 * Plays both callers of the SPI: an in-memory backend ({@link NodeStoreFactory}, {@link
 * NodeStore}) and a node that leases, renews and reads node IDs through it.
 */
public class NodeStoreExample {
  /**
   * The renewal below happens at half this period.
   */
  private static final Duration LEASE_PERIOD = Duration.ofMinutes(5);

  /** Keeps node states by node ID and the one management state in memory. */
  static final class InMemoryNodeStoreFactory implements NodeStoreFactory {
    /**
     * ConcurrentHashMap makes putIfAbsent and replace atomic per node ID, so two persist calls for
     * one ID cannot both win. It also rejects a null state with an exception.
     */
    private final Map<Integer, NodeState> nodeStates = new ConcurrentHashMap<>();
    /**
     * Holds null until the first store, which fetchManagementState turns into an empty Optional.
     */
    private final AtomicReference<NodeManagementState> managementState = new AtomicReference<>();

    @Override
    public NodeStore createNodeStore(IdGenerator idGenerator) {
      // Each call returns a new view over the factory's shared map.
      return new NodeStore() {
        @Override
        public Optional<NodeState> fetch(int nodeId) {
          return Optional.ofNullable(nodeStates.get(nodeId));
        }

        @Override
        public NodeState[] fetchMany(int... nodeIds) {
          // An ID with no state yields a null element at the same position, so the result is
          // always as long as the input.
          return Arrays.stream(nodeIds).mapToObj(nodeStates::get).toArray(NodeState[]::new);
        }

        @Override
        public NodeState persist(int nodeId, Optional<NodeState> expected, NodeState newState) {
          // An empty expected claims the ID only if nothing is stored. Otherwise the new state
          // replaces the current one only if the current state equals expected by value.
          boolean stored = expected.isEmpty()
              ? nodeStates.putIfAbsent(nodeId, newState) == null
              : nodeStates.replace(nodeId, expected.get(), newState);
          return stored ? newState : null;
        }
      };
    }

    @Override
    public Optional<NodeManagementState> fetchManagementState() {
      return Optional.ofNullable(managementState.get());
    }

    @Override
    public boolean storeManagementState(NodeManagementState nodeManagementState) {
      // Overwrites whatever is there without comparing, so this always reports success.
      managementState.set(nodeManagementState);
      return true;
    }
  }

  public static void main(String... args) {
    if (args.length == 0) {
      System.err.println("usage: java -cp target/classes example/NodeStoreExample.java <nodeId>...");
      System.exit(1);
    }
    // A non-integer argument throws NumberFormatException. A repeated ID is leased once, and its
    // later lease attempt prints null.
    int[] ids = Arrays.stream(args).mapToInt(Integer::parseInt).toArray();
    NodeStoreFactory factory = new InMemoryNodeStoreFactory();
    NodeStore store = factory.createNodeStore(new IdGenerator() {});

    Instant now = Instant.now();
    NodeState lease = ImmutableNodeState.builder()
        .leaseTimestamp(now).expirationTimestamp(now.plus(LEASE_PERIOD)).build();
    for (int id : ids) {
      System.out.println("lease " + id + ": " + store.persist(id, Optional.empty(), lease));
    }
    // Prints null, because the loop already stored a state for this ID.
    System.out.println("lease " + ids[0] + " again: " + store.persist(ids[0], Optional.empty(), lease));

    NodeState fetched = store.fetch(ids[0]).orElseThrow();
    // With a five-minute period the renewed lease starts at now plus 2.5 minutes and expires at
    // now plus 7.5 minutes.
    Instant later = now.plus(LEASE_PERIOD.dividedBy(2));
    NodeState renewed = ImmutableNodeState.copyOf(fetched)
        .withLeaseTimestamp(later).withExpirationTimestamp(later.plus(LEASE_PERIOD));
    System.out.println("renew " + ids[0] + ": " + store.persist(ids[0], Optional.of(fetched), renewed));
    // Prints null: the stored state is now renewed, which no longer equals fetched.
    System.out.println("renew " + ids[0] + " again: " + store.persist(ids[0], Optional.of(fetched), renewed));

    int[] withUnleased = Arrays.copyOf(ids, ids.length + 1);
    // The appended ID is one above the largest leased ID, so its slot in the fetchMany result
    // prints null.
    withUnleased[ids.length] = Arrays.stream(ids).max().getAsInt() + 1;
    System.out.println("fetchMany " + Arrays.toString(withUnleased) + ": "
        + Arrays.toString(store.fetchMany(withUnleased)));

    boolean stored = factory.storeManagementState(ImmutableBuildableNodeManagementState.builder().build());
    System.out.println("store management state: " + stored + ", read back: " + factory.fetchManagementState());
  }
}
