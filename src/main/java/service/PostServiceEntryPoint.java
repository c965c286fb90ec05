package service;

/**
 * Hilt entry point of PostService: the service component implements it; PostService reads its repository from
 * the component's application parent.
 */
public interface PostServiceEntryPoint {
}
