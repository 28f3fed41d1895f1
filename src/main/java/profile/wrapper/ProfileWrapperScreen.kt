package profile.wrapper

/**
 * Concrete, empty subclass of the abstract profile wrapper, created by its factory.
 */
class ProfileWrapperScreen : ProfileWrapperFragment(){
}
