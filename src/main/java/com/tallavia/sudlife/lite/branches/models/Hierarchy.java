/*
 * Holds one team node of a team hierarchy as plain public fields, with its child teams listed in
 * childlayers. Childlayers repeats the same fields and its own childlayers list, so a tree of any
 * depth is built from nested lists. Both classes implement Serializable so instances can be
 * carried where Java serialization is used.
 */
package com.tallavia.sudlife.lite.branches.models;

import java.io.Serializable;
import java.util.ArrayList;

public class Hierarchy implements Serializable {


    public String type;
    public String parentteamid;
    public String name;
    public String supervisordisplayrole;
    public String teamid;
    public boolean hasparent;
    public String description;
    public String supervisorname;
    public int teampathlevel;
    public boolean haschildren;

    /**
     * Not initialised here, so it stays null until a list is assigned, for example when a parser
     * fills it.
     */
    public ArrayList<Hierarchy.Childlayers> childlayers;

    public static class Childlayers implements Serializable {

        public String type;
        public String parentteamid;
        public String name;
        public String supervisordisplayrole;
        public String teamid;
        public boolean hasparent;
        public String description;
        public String supervisorname;
        public int teampathlevel;
        public boolean haschildren;

        /**
         * Each child holds its own list of the same type, which is how deeper levels nest
         * recursively.
         */
        public ArrayList<Hierarchy.Childlayers> childlayers;

        public Childlayers() {
        }
        public String getSupervisorname() {
            return supervisorname;
        }

        public void setSupervisorname(String supervisorname) {
            this.supervisorname = supervisorname;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
