package app.fitness.core.data;

/**
 * Field type of the main screen with no members in use.
 */
public class StatsStore {
}
