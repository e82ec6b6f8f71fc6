package com.brivofen.velvirex.hierarchy.pojo;

/**
 * A state of the hierarchy filter. HierarachDetailDto and RoleHierarchyDto hold a list of these;
 * no screen reads anything of it.
 */
public class StateHierarchyDto {

}
