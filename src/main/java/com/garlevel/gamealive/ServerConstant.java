/*
 * Mutable static multiplayer version numbers and a maintenance flag shared across the app.
 */
package com.garlevel.gamealive;

public class ServerConstant {
    
      public static int CURRENT_MULTIPLAYER_VERSION=2;
      public static int SERVER_MULTIPLAYER_VERSION=1;
      public static boolean SERVER_MAINTAINCE=false;
        


  
}
