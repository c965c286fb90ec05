package reviewjobs;

/**
 * Hilt entry point of ReviewService: the service component implements it; ReviewService reads its repository from
 * the component's application parent.
 */
public interface ServiceEntryPoint {
}
